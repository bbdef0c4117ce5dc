/*
 * Immutable value type for a city with a slug and a display label, plus its kotlinx.serialization
 * serializer. The $serializer singleton maps element index 0 to slug and 1 to label. Its
 * deserialize collects them with a bit mask and hands both to the mask-checking constructor, which
 * fails if either is missing. serialize always writes both fields in index order, and
 * Companion.serializer returns the same singleton.
 */
package io.github.briberex.bikerouteplanner.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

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
public final class CityOption {
    public static final Companion Companion = new Companion();
    public final String label;
    public final String slug;

    /**
     * Two instances are equal when both slug and label match, and an identical reference
     * short-circuits to true.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CityOption)) {
            return false;
        }
        CityOption cityOption = (CityOption) obj;
        if (!SharedHelpers.areEqual(this.slug, cityOption.slug)) {
            return false;
        }
        return SharedHelpers.areEqual(this.label, cityOption.label);
    }

    public final int hashCode() {
        // Example: slug "a" (hash 97) and label "b" (hash 98) give 98 + 97 * 31 = 3105. Equal
        // objects share a hash because both fields that equals checks are used.
        return this.label.hashCode() + (this.slug.hashCode() * 31);
    }

    public final String toString() {
        return "CityOption(slug=" + this.slug + ", label=" + this.label + ")";
    }

    /**
     * Used by deserialize, where bit 1 marks slug and bit 2 marks label as seen. Example:
     * seenFields 1 gives 1 & 3 = 1, not 3, so construction fails because label is missing.
     */
    public CityOption(int seenFields, String slug, String label) {
        // Both slug and label are required
        if (3 != (seenFields & 3)) {
            // Throws MissingFieldException naming the absent elements, so the throw after it is
            // never reached.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.slug = slug;
        this.label = label;
    }

    /**
     * Public constructor, in which the getClass calls reject a null slug or label with
     * NullPointerException.
     */
    public CityOption(String slug, String label) {
        slug.getClass();
        label.getClass();
        this.slug = slug;
        this.label = label;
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
            // The order of addElement calls fixes the indices used by deserialize and serialize:
            // slug is 0 and label is 1. The false flag marks each one as required.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.github.sampleuser.bikerouteplanner.data.CityOption", serializer, 2);
            generatedDescriptor.addElement("slug", false);
            generatedDescriptor.addElement("label", false);
            descriptor = generatedDescriptor;
        }

        /**
         * Both elements use the string serializer, listed in index order.
         */
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final CityOption deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // Starting from null causes no harm, because a field that is never read leaves its bit
            // unset and the constructor rejects it.
            String slug = null;
            String label = null;
            int seenFields = 0;
            boolean reading = true;
            // Reads until index -1. If an index repeats, the later value overwrites the earlier
            // one. Any index other than 0 or 1 throws UnknownFieldException.
            while (reading) {
                int index = composite.decodeElementIndex(serialDescriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    slug = composite.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    label = composite.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(serialDescriptor);
            return new CityOption(seenFields, slug, label);
        }

        /**
         * Untyped entry point that delegates to the typed overload, so a non-CityOption argument
         * fails with ClassCastException.
         */
        public final void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (CityOption) obj);
        }

        public final void serialize(Encoder encoder, CityOption cityOption) {
            encoder.getClass();
            cityOption.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // Both fields are always written, slug first, matching the descriptor indices.
            composite.encodeStringElement(serialDescriptor, 0, cityOption.slug);
            composite.encodeStringElement(serialDescriptor, 1, cityOption.label);
            composite.endStructure(serialDescriptor);
        }

        /**
         * The class has no type parameters, so the shared empty array is returned.
         */
        public final KSerializer[] typeParametersSerializers() {
            return SharedHelpers.emptySerializers;
        }
    }
}
