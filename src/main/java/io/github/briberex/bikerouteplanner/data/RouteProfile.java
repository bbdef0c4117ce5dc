/*
 * Represents a named, identified bundle of RoutePreferences that can be written to and read from
 * kotlinx.serialization formats. Reading goes through $serializer.deserialize, which collects
 * elements and a presence mask and passes them to the mask constructor. There, name is required, a
 * missing id gets a new random UUID and missing preferences get a default RoutePreferences. The
 * preferences element is handled by RoutePreferences' own serializer, so its per-field defaults
 * apply inside it.
 */
package io.github.briberex.bikerouteplanner.data;

import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ObjectUtils;
import kotlinx.serialization.Serializable;
import unnamed.Serializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class RouteProfile {
    public static final Companion Companion = new Companion();
    public final String id;
    public final String name;
    public final RoutePreferences preferences;

    // Used by the serializer: each bit of seen marks a field that was present in the input; name is required.
    public RouteProfile(int seen, String id, String name, RoutePreferences preferences) {
        // Bit 2 is name (index 1). If it is absent, for example seen = 5 for id plus preferences,
        // the library helper throws a missing-field exception. The throw null after it exists only
        // to satisfy Java's flow rules.
        if (2 != (seen & 2)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 2, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        if ((seen & 1) == 0) {
            // Each decode without an id makes a different id, so reading the same id-less input
            // twice yields two profiles that are not equal.
            this.id = UUID.randomUUID().toString();
        } else {
            this.id = id;
        }
        this.name = name;
        if ((seen & 4) == 0) {
            this.preferences = new RoutePreferences();
        } else {
            this.preferences = preferences;
        }
    }

    @Serializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.github.briberex.bikerouteplanner.data.RouteProfile", INSTANCE, 3);
            // name is the only element marked required (false), matching the check in the mask
            // constructor.
            generatedDescriptor.addElement("id", true);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("preferences", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            // Index 2 is a nested structure, so its slot holds the RoutePreferences serializer
            // rather than a primitive one.
            serializers[2] = RoutePreferences.$serializer.INSTANCE;
            return serializers;
        }

        @Override
        public final RouteProfile deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            boolean reading = true;
            String id = null;
            String name = null;
            RoutePreferences preferences = null;
            int seen = 0;
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    reading = false;
                } else if (index == 0) {
                    id = input.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    name = input.decodeStringElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        throw new UnknownFieldException(index);
                    }
                    // The preferences decoded so far, or null, go in as the previous-value
                    // argument of decodeSerializableElement.
                    preferences = (RoutePreferences) input.decodeSerializableElement(serialDescriptor, 2, RoutePreferences.$serializer.INSTANCE, preferences);
                    seen |= 4;
                }
            }
            input.endStructure(serialDescriptor);
            return new RouteProfile(seen, id, name, preferences);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, RouteProfile routeProfile) {
            encoder.getClass();
            routeProfile.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(routeProfile.id, UUID.randomUUID().toString())) {
                output.encodeStringElement(serialDescriptor, 0, routeProfile.id);
            }
            // name is always written because it has no default to compare against.
            output.encodeStringElement(serialDescriptor, 1, routeProfile.name);
            // Preferences equal to a freshly built default are left out unless the format asks for
            // defaults; a reader then rebuilds the same defaults in the mask constructor.
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(routeProfile.preferences, new RoutePreferences())) {
                output.encodeSerializableElement(serialDescriptor, 2, RoutePreferences.$serializer.INSTANCE, routeProfile.preferences);
            }
            output.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (RouteProfile) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A null id or preferences throws NullPointerException at getClass(); name is stored without a
     * check.
     */
    public RouteProfile(String id, String name, RoutePreferences preferences) {
        id.getClass();
        preferences.getClass();
        this.id = id;
        this.name = name;
        this.preferences = preferences;
    }

    public RouteProfile(String name, RoutePreferences preferences, int mask) {
        // Bit 1 of mask picks a fresh random UUID for id, otherwise the literal "default" is used;
        // bit 4 swaps in a default RoutePreferences. Example: mask 5 gives a random id and default
        // preferences, whatever preferences was passed.
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : "default", name, (mask & 4) != 0 ? new RoutePreferences() : preferences);
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static RouteProfile copy(RouteProfile routeProfile, String name, RoutePreferences preferences, int mask) {
        // The id is never replaced, so a copy keeps the same id; only bits 2 (name) and 4
        // (preferences) of mask are read.
        String id = routeProfile.id;
        if ((mask & 2) != 0) {
            name = routeProfile.name;
        }
        if ((mask & 4) != 0) {
            preferences = routeProfile.preferences;
        }
        id.getClass();
        name.getClass();
        preferences.getClass();
        return new RouteProfile(id, name, preferences);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RouteProfile)) {
            return false;
        }
        RouteProfile routeProfile = (RouteProfile) obj;
        // Profiles are equal only when id, name and preferences all match, so two profiles with
        // the same name but different ids are not equal.
        return Intrinsics.areEqual(this.id, routeProfile.id) && Intrinsics.areEqual(this.name, routeProfile.name) && Intrinsics.areEqual(this.preferences, routeProfile.preferences);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares.
        return this.preferences.hashCode() + ObjectUtils.combine(this.id.hashCode() * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        return "RouteProfile(id=" + this.id + ", name=" + this.name + ", preferences=" + this.preferences + ")";
    }
}
