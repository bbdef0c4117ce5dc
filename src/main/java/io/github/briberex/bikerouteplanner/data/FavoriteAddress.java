/*
 * Immutable saved location with an id, a label and latitude and longitude doubles, plus its
 * kotlinx.serialization serializer. The id is optional in serialized form. The mask-checking
 * constructor requires label, lat and lon and creates a random UUID when id is absent, and the
 * public constructor always creates one. The $serializer singleton maps indices 0 to 3 to id,
 * label, lat and lon and collects them in deserialize with a bit mask. In serialize it writes the
 * id under the encoder's default rule and then always writes the other three.
 */
package io.github.briberex.bikerouteplanner.data;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import unnamed.DataClassHelpers;
import kotlinx.serialization.internal.DoubleSerializer;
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
public final class FavoriteAddress {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String label;
    public final double lat;
    public final double lon;

    /**
     * Compares all four fields. Double.compare treats NaN as equal to NaN and 0.0 as different
     * from -0.0, unlike ==.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteAddress)) {
            return false;
        }
        FavoriteAddress favoriteAddress = (FavoriteAddress) obj;
        if (!SharedHelpers.areEqual(this.id, favoriteAddress.id)) {
            return false;
        }
        if (!SharedHelpers.areEqual(this.label, favoriteAddress.label)) {
            return false;
        }
        if (Double.compare(this.lat, favoriteAddress.lat) != 0) {
            return false;
        }
        return Double.compare(this.lon, favoriteAddress.lon) == 0;
    }

    public final int hashCode() {
        // Combines the id hash, the label via DataClassHelpers.hashWith, then lat and lon,
        // multiplying by 31 between steps. These are the same four fields that equals checks.
        return Double.hashCode(this.lon) + ((Double.hashCode(this.lat) + DataClassHelpers.hashWith(this.id.hashCode() * 31, 31, this.label)) * 31);
    }

    public final String toString() {
        return "FavoriteAddress(id=" + this.id + ", label=" + this.label + ", lat=" + this.lat + ", lon=" + this.lon + ")";
    }

    /**
     * Example: seenFields 14 (label, lat, lon) gives a new UUID id, and 15 keeps the decoded id.
     * With 13, label is missing, so 13 & 14 = 12 and construction fails.
     */
    public FavoriteAddress(int seenFields, String id, String label, double lat, double lon) {
        // label, lat and lon are required; a missing id gets a fresh UUID
        if (14 != (seenFields & 14)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 14, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        String givenId = id;
        // Bit 1 stands for id, so when it is unset the decoded null is replaced and a missing id
        // does not stay null.
        if ((seenFields & 1) == 0) {
            String uuid = UUID.randomUUID().toString();
            uuid.getClass();
            this.id = uuid;
        } else {
            this.id = givenId;
        }
        this.label = label;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Each call gets a new random id, so two favorites built from the same label and coordinates
     * are not equal.
     */
    public FavoriteAddress(double lat, double lon, String label) {
        String uuid = UUID.randomUUID().toString();
        uuid.getClass();
        label.getClass();
        this.id = uuid;
        this.label = label;
        this.lat = lat;
        this.lon = lon;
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
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.github.sampleuser.bikerouteplanner.data.FavoriteAddress", serializer, 4);
            // True marks id as optional, which matches its absence from the required mask 14,
            // while label, lat and lon are required.
            generatedDescriptor.addElement("id", true);
            generatedDescriptor.addElement("label", false);
            generatedDescriptor.addElement("lat", false);
            generatedDescriptor.addElement("lon", false);
            descriptor = generatedDescriptor;
        }

        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, doubleSerializer, doubleSerializer};
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final FavoriteAddress deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            String id = null;
            String label = null;
            // These zeros are only placeholders. A lat or lon that is not read leaves its bit
            // unset, and the constructor rejects it.
            double lat = 0.0d;
            double lon = 0.0d;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    id = composite.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    label = composite.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    lat = composite.decodeDoubleElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else if (index == 3) {
                    lon = composite.decodeDoubleElement(serialDescriptor, 3);
                    seenFields |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            return new FavoriteAddress(seenFields, id, label, lat, lon);
        }

        /**
         * Untyped entry point that delegates to the typed overload, so a wrong argument type fails
         * with ClassCastException.
         */
        public final void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (FavoriteAddress) obj);
        }

        public final void serialize(Encoder encoder, FavoriteAddress favoriteAddress) {
            encoder.getClass();
            favoriteAddress.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // The id is written unless defaults may be skipped and it equals a fresh default
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0)) {
                composite.encodeStringElement(serialDescriptor, 0, favoriteAddress.id);
            } else {
                String uuid = UUID.randomUUID().toString();
                uuid.getClass();
                if (!SharedHelpers.areEqual(favoriteAddress.id, uuid)) {
                    composite.encodeStringElement(serialDescriptor, 0, favoriteAddress.id);
                }
            }
            // label, lat and lon are always written, in index order.
            composite.encodeStringElement(serialDescriptor, 1, favoriteAddress.label);
            double lat = favoriteAddress.lat;
            composite.encodeDoubleElement(serialDescriptor, 2, lat);
            double lon = favoriteAddress.lon;
            composite.encodeDoubleElement(serialDescriptor, 3, lon);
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
