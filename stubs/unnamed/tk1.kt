// Stand-in for the standard library's boolean reference.
package unnamed

class tk1 {
    var d = false
}
