/*
 * Holds one decoded search result with latitude, longitude and a display name, all kept as
 * strings, plus its kotlinx.serialization serializer. The only constructor takes a seen-fields
 * mask, so instances come from deserialize. That method reads elements 0 to 2 (lat, lon,
 * display_name) and fails if any of them is missing. serialize writes all three back under the
 * same names, and equality, hashing and toString cover all three fields.
 */
package io.github.briberex.bikerouteplanner.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.DataClassHelpers;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.Serializable;
import unnamed.SharedHelpers;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.SyntheticDeclaration;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class NominatimResult {
    public static final Companion Companion = new Companion();
    /**
     * Serialized under the key display_name rather than the field name.
     */
    public final String displayName;
    /**
     * Coordinates stay as text and nothing here parses them. A non-numeric value therefore decodes
     * without error and must be handled wherever it is converted.
     */
    public final String lat;
    public final String lon;

    /**
     * Equal when lat, lon and display name all match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NominatimResult)) {
            return false;
        }
        NominatimResult nominatimResult = (NominatimResult) obj;
        if (!SharedHelpers.areEqual(this.lat, nominatimResult.lat)) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.lon, nominatimResult.lon)) {
            return false;
        }
        return SharedHelpers.areEqual(this.displayName, nominatimResult.displayName);
    }

    public final int hashCode() {
        // Hashes lat, folds in lon through DataClassHelpers.hashWith with factor 31, then adds the
        // display name's hash.
        return this.displayName.hashCode() + DataClassHelpers.hashWith(this.lat.hashCode() * 31, 31, this.lon);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NominatimResult(lat=");
        sb.append(this.lat);
        sb.append(", lon=");
        sb.append(this.lon);
        sb.append(", display_name=");
        // The output uses the serialized key display_name as its label.
        return DataClassHelpers.finishString(sb, this.displayName, ")");
    }

    /**
     * Bits 1, 2 and 4 mark lat, lon and display_name. Example: seenFields 3 lacks display_name,
     * and 3 & 7 = 3, not 7, so construction fails with MissingFieldException.
     */
    public NominatimResult(int seenFields, String lat, String lon, String displayName) {
        // All three fields are required
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.lat = lat;
        this.lon = lon;
        this.displayName = displayName;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @SyntheticDeclaration
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            $stable = 8;
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // Declares three elements in the order whose indices deserialize and serialize use,
            // and none of them is optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.github.sampleuser.bikerouteplanner.data.NominatimResult", serializer, 3);
            generatedDescriptor.addElement("lat", false);
            generatedDescriptor.addElement("lon", false);
            generatedDescriptor.addElement("display_name", false);
            descriptor = generatedDescriptor;
        }

        /**
         * All three elements use the string serializer.
         */
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final NominatimResult deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            int seenFields = 0;
            // Null placeholders cause no harm, because any unread field fails the mask check in
            // the constructor.
            String lat = null;
            String lon = null;
            String displayName = null;
            boolean reading = true;
            // Reads until index -1. If an index repeats, the later value wins. An index outside 0
            // to 2 throws UnknownFieldException.
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    lat = composite.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    lon = composite.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    displayName = composite.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            return new NominatimResult(seenFields, lat, lon, displayName);
        }

        /**
         * Untyped entry point that delegates to the typed overload, so a wrong argument type fails
         * with ClassCastException.
         */
        public final void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (NominatimResult) obj);
        }

        public final void serialize(Encoder encoder, NominatimResult nominatimResult) {
            encoder.getClass();
            nominatimResult.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // All three fields are always written, in index order.
            composite.encodeStringElement(serialDescriptor, 0, nominatimResult.lat);
            composite.encodeStringElement(serialDescriptor, 1, nominatimResult.lon);
            composite.encodeStringElement(serialDescriptor, 2, nominatimResult.displayName);
            composite.endStructure(serialDescriptor);
        }

        /**
         * There are no type parameters, so the shared empty array is returned.
         */
        public final KSerializer[] typeParametersSerializers() {
            return SharedHelpers.emptySerializers;
        }
    }
}
