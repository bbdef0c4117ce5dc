// Stands in for the framework interface that SignalGate passes on to its inner source; no member of it is called.
package unnamed

interface MeasureSource
