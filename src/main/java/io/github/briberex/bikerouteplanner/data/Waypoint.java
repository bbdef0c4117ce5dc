/*
 * Represents a labelled geographic point with latitude and longitude as doubles, serializable
 * through kotlinx.serialization. The nested serializer reads label, lat and lon by index and
 * tracks which arrived in a three-bit mask. The mask constructor rejects input that lacks any of
 * them, and writing emits all three every time. The public constructor takes lat, lon, label,
 * while storage and serial order are label, lat, lon.
 */
package io.github.briberex.bikerouteplanner.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.Serializable;
import unnamed.Serializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class Waypoint {
    public static final Companion Companion = new Companion();
    public final String label;
    public final double lat;
    public final double lon;

    // Used by the serializer: all three fields are required.
    public Waypoint(int seen, String label, double lat, double lon) {
        // All three bits must be set. Example: input with label and lat but no lon gives seen = 3,
        // and 7 != 3, so the missing-field exception is raised; the throw null only satisfies
        // Java's flow rules.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.label = label;
        this.lat = lat;
        this.lon = lon;
    }

    @Serializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.github.briberex.bikerouteplanner.data.Waypoint", INSTANCE, 3);
            // All three elements are required (false), so serialize has no defaults to skip.
            generatedDescriptor.addElement("label", false);
            generatedDescriptor.addElement("lat", false);
            generatedDescriptor.addElement("lon", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            serializers[0] = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            serializers[1] = doubleSerializer;
            serializers[2] = doubleSerializer;
            return serializers;
        }

        @Override
        public final Waypoint deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            String label = null;
            boolean reading = true;
            // The 0.0 placeholders cannot end up in a Waypoint, because the mask constructor
            // rejects input where any element is missing.
            double lat = 0.0d;
            double lon = 0.0d;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    label = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    lat = input.decodeDoubleElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    // Any index other than 0, 1 or 2 ends decoding with UnknownFieldException.
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    lon = input.decodeDoubleElement(serialDescriptor, 2);
                    seen |= 4;
                }
            }
            input.endStructure(serialDescriptor);
            return new Waypoint(seen, label, lat, lon);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, Waypoint waypoint) {
            encoder.getClass();
            waypoint.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Elements are written in index order, each one unconditionally.
            output.encodeStringElement(serialDescriptor, 0, waypoint.label);
            double lat = waypoint.lat;
            output.encodeDoubleElement(serialDescriptor, 1, lat);
            double lon = waypoint.lon;
            output.encodeDoubleElement(serialDescriptor, 2, lon);
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (Waypoint) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Argument order differs from field order, with lat and lon first. A null label throws
     * NullPointerException at getClass().
     */
    public Waypoint(double lat, double lon, String label) {
        label.getClass();
        this.label = label;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Waypoint)) {
            return false;
        }
        Waypoint waypoint = (Waypoint) obj;
        // Double.compare instead of == makes NaN equal to NaN and keeps 0.0 and -0.0 apart. This
        // agrees with Double.hashCode used in hashCode.
        return Intrinsics.areEqual(this.label, waypoint.label) && Double.compare(this.lat, waypoint.lat) == 0 && Double.compare(this.lon, waypoint.lon) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds label, then lat, then lon with multiplier 31, covering exactly the fields equals
        // compares.
        return Double.hashCode(this.lon) + ((Double.hashCode(this.lat) + (this.label.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Waypoint(label=" + this.label + ", lat=" + this.lat + ", lon=" + this.lon + ")";
    }
}
