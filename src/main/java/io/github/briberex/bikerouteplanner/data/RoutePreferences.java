/*
 * Holds one immutable set of bike-route options (a speed, three text choices, four on/off flags
 * and a vehicle text) and converts it to and from kotlinx.serialization formats. When reading, the
 * nested $serializer collects elements by index into locals and records which ones arrived in a
 * bit mask. It then hands both to the mask constructor, which fills absent fields with defaults.
 * When writing, it skips fields that still hold those defaults unless the format asks for them.
 * The defaults appear in the mask constructor, the no-arg constructor and serialize, and must stay
 * identical in all three or a round trip changes values.
 */
package io.github.briberex.bikerouteplanner.data;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.HashCombiner;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.ObjectUtils;
import kotlinx.serialization.Serializable;
import unnamed.Serializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class RoutePreferences {
    /**
     * Lets callers get the serializer through Companion.serializer() without naming the nested
     * class.
     */
    public static final Companion Companion = new Companion();
    public final int speedKmh;
    public final String category;
    public final String quality;
    public final String greenRoute;
    public final boolean allowFerry;
    public final boolean avoidUnlit;
    public final boolean avoidTrafficLights;
    public final boolean includeUnknownStreets;
    public final String specialVehicle;

    // Used by the serializer: each bit of seen marks a field that was present in the input.
    public RoutePreferences(int seen, int speedKmh, String category, String quality, String greenRoute, boolean allowFerry, boolean avoidUnlit, boolean avoidTrafficLights, boolean includeUnknownStreets, String specialVehicle) {
        // Bit value 1 << i belongs to serial element index i, so speedKmh is bit 1 (index 0) and
        // specialVehicle is bit 256 (index 8). Example: input holding only speedKmh=20 and
        // avoidUnlit=true arrives with seen = 1 | 32 = 33. That gives speed 20, avoidUnlit true,
        // allowFerry true, the other flags false and every string empty.
        if ((seen & 1) == 0) {
            this.speedKmh = 15;
        } else {
            this.speedKmh = speedKmh;
        }
        if ((seen & 2) == 0) {
            this.category = "";
        } else {
            this.category = category;
        }
        if ((seen & 4) == 0) {
            this.quality = "";
        } else {
            this.quality = quality;
        }
        if ((seen & 8) == 0) {
            this.greenRoute = "";
        } else {
            this.greenRoute = greenRoute;
        }
        // allowFerry is the only flag whose default is true; the other three flags default to
        // false.
        if ((seen & 16) == 0) {
            this.allowFerry = true;
        } else {
            this.allowFerry = allowFerry;
        }
        if ((seen & 32) == 0) {
            this.avoidUnlit = false;
        } else {
            this.avoidUnlit = avoidUnlit;
        }
        if ((seen & 64) == 0) {
            this.avoidTrafficLights = false;
        } else {
            this.avoidTrafficLights = avoidTrafficLights;
        }
        if ((seen & 128) == 0) {
            this.includeUnknownStreets = false;
        } else {
            this.includeUnknownStreets = includeUnknownStreets;
        }
        if ((seen & 256) == 0) {
            this.specialVehicle = "";
        } else {
            this.specialVehicle = specialVehicle;
        }
    }

    @Serializer
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final int $stable;
        private static final SerialDescriptor descriptor;

        static {
            $stable = 8;
            // The count 9 and the order of the addElement calls fix each field's index. That index
            // is the switch case in deserialize, the slot in childSerializers and the bit in the
            // seen mask, so reordering here means changing all of them. Passing true marks every
            // element optional, which matches the mask constructor having no missing-field check.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("io.github.briberex.bikerouteplanner.data.RoutePreferences", INSTANCE, 9);
            generatedDescriptor.addElement("speedKmh", true);
            generatedDescriptor.addElement("category", true);
            generatedDescriptor.addElement("quality", true);
            generatedDescriptor.addElement("greenRoute", true);
            generatedDescriptor.addElement("allowFerry", true);
            generatedDescriptor.addElement("avoidUnlit", true);
            generatedDescriptor.addElement("avoidTrafficLights", true);
            generatedDescriptor.addElement("includeUnknownStreets", true);
            generatedDescriptor.addElement("specialVehicle", true);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Slot order must follow the descriptor: index 0 is an int, 1 to 3 are strings, 4 to 7
            // are booleans and 8 is a string.
            KSerializer[] serializers = new KSerializer[9];
            serializers[0] = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            serializers[4] = booleanSerializer;
            serializers[5] = booleanSerializer;
            serializers[6] = booleanSerializer;
            serializers[7] = booleanSerializer;
            serializers[8] = stringSerializer;
            return serializers;
        }

        @Override
        public final RoutePreferences deserialize(Decoder decoder) {
            // getClass() works as a null check, so a null decoder fails with NullPointerException
            // before any reading starts.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // Locals start as placeholders (0, false, null). The seen bits, not these values,
            // decide whether the constructor uses them or the defaults, so a missing category
            // stays null here but becomes an empty string in the result.
            int seen = 0;
            int speedKmh = 0;
            boolean allowFerry = false;
            boolean avoidUnlit = false;
            boolean avoidTrafficLights = false;
            boolean includeUnknownStreets = false;
            String category = null;
            String quality = null;
            String greenRoute = null;
            String specialVehicle = null;
            boolean reading = true;
            // Elements may arrive in any order until the decoder reports DECODE_DONE; each case
            // stores the value and sets its bit. If an element is repeated, the later value
            // overwrites the earlier one.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case CompositeDecoder.DECODE_DONE:
                        reading = false;
                        break;
                    case 0:
                        speedKmh = input.decodeIntElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        category = input.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        quality = input.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        greenRoute = input.decodeStringElement(serialDescriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        allowFerry = input.decodeBooleanElement(serialDescriptor, 4);
                        seen |= 16;
                        break;
                    case 5:
                        avoidUnlit = input.decodeBooleanElement(serialDescriptor, 5);
                        seen |= 32;
                        break;
                    case 6:
                        avoidTrafficLights = input.decodeBooleanElement(serialDescriptor, 6);
                        seen |= 64;
                        break;
                    case 7:
                        includeUnknownStreets = input.decodeBooleanElement(serialDescriptor, 7);
                        seen |= 128;
                        break;
                    case 8:
                        specialVehicle = input.decodeStringElement(serialDescriptor, 8);
                        seen |= 256;
                        break;
                    // Any index outside 0 to 8 is an element this descriptor does not define, and
                    // decoding stops with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed on the decoder before the object is built from the collected
            // values.
            input.endStructure(serialDescriptor);
            return new RoutePreferences(seen, speedKmh, category, quality, greenRoute, allowFerry, avoidUnlit, avoidTrafficLights, includeUnknownStreets, specialVehicle);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        public final void serialize(Encoder encoder, RoutePreferences routePreferences) {
            encoder.getClass();
            routePreferences.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // Each field is written when the format asks for defaults or when its value differs
            // from the default. An object built by the no-arg constructor therefore writes no
            // elements unless defaults are requested. One that differs only by speedKmh=20 writes
            // a single element.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || routePreferences.speedKmh != 15) {
                output.encodeIntElement(serialDescriptor, 0, routePreferences.speedKmh);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(routePreferences.category, "")) {
                output.encodeStringElement(serialDescriptor, 1, routePreferences.category);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(routePreferences.quality, "")) {
                output.encodeStringElement(serialDescriptor, 2, routePreferences.quality);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(routePreferences.greenRoute, "")) {
                output.encodeStringElement(serialDescriptor, 3, routePreferences.greenRoute);
            }
            // Because allowFerry defaults to true, only false is written here; the next three
            // flags default to false, so only true is written for them.
            if (output.shouldEncodeElementDefault(serialDescriptor, 4) || !routePreferences.allowFerry) {
                output.encodeBooleanElement(serialDescriptor, 4, routePreferences.allowFerry);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 5) || routePreferences.avoidUnlit) {
                output.encodeBooleanElement(serialDescriptor, 5, routePreferences.avoidUnlit);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 6) || routePreferences.avoidTrafficLights) {
                output.encodeBooleanElement(serialDescriptor, 6, routePreferences.avoidTrafficLights);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 7) || routePreferences.includeUnknownStreets) {
                output.encodeBooleanElement(serialDescriptor, 7, routePreferences.includeUnknownStreets);
            }
            if (output.shouldEncodeElementDefault(serialDescriptor, 8) || !Intrinsics.areEqual(routePreferences.specialVehicle, "")) {
                output.encodeStringElement(serialDescriptor, 8, routePreferences.specialVehicle);
            }
            output.endStructure(serialDescriptor);
        }

        /**
         * Bridges the untyped serializer interface to the typed overload; an argument of another
         * type fails the cast with ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (RoutePreferences) obj);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * These defaults must equal those in the mask constructor and those checked in serialize.
     */
    public RoutePreferences() {
        this(15, "", "", "", true, false, false, false, "");
    }

    /**
     * Stores the values exactly as given, with no null checks on the strings; copy is the path
     * that checks them.
     */
    public RoutePreferences(int speedKmh, String category, String quality, String greenRoute, boolean allowFerry, boolean avoidUnlit, boolean avoidTrafficLights, boolean includeUnknownStreets, String specialVehicle) {
        this.speedKmh = speedKmh;
        this.category = category;
        this.quality = quality;
        this.greenRoute = greenRoute;
        this.allowFerry = allowFerry;
        this.avoidUnlit = avoidUnlit;
        this.avoidTrafficLights = avoidTrafficLights;
        this.includeUnknownStreets = includeUnknownStreets;
        this.specialVehicle = specialVehicle;
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static RoutePreferences copy(RoutePreferences routePreferences, int speedKmh, String category, String quality, String greenRoute, boolean allowFerry, boolean avoidUnlit, boolean avoidTrafficLights, boolean includeUnknownStreets, String specialVehicle, int mask) {
        // Bits use the same layout as the seen mask. Example: copy(p, 25, null, null, null, false,
        // false, false, false, null, 510) keeps every field of p except speedKmh. Since 510 is all
        // nine bits but bit 1, the result is p with speed 25.
        if ((mask & 1) != 0) {
            speedKmh = routePreferences.speedKmh;
        }
        if ((mask & 2) != 0) {
            category = routePreferences.category;
        }
        if ((mask & 4) != 0) {
            quality = routePreferences.quality;
        }
        if ((mask & 8) != 0) {
            greenRoute = routePreferences.greenRoute;
        }
        if ((mask & 16) != 0) {
            allowFerry = routePreferences.allowFerry;
        }
        if ((mask & 32) != 0) {
            avoidUnlit = routePreferences.avoidUnlit;
        }
        if ((mask & 64) != 0) {
            avoidTrafficLights = routePreferences.avoidTrafficLights;
        }
        if ((mask & 128) != 0) {
            includeUnknownStreets = routePreferences.includeUnknownStreets;
        }
        if ((mask & 256) != 0) {
            specialVehicle = routePreferences.specialVehicle;
        }
        // These getClass() calls are null checks run after substitution. A null passed for a kept
        // field is replaced and harmless, but a null left in a string field throws
        // NullPointerException.
        routePreferences.getClass();
        category.getClass();
        quality.getClass();
        greenRoute.getClass();
        specialVehicle.getClass();
        return new RoutePreferences(speedKmh, category, quality, greenRoute, allowFerry, avoidUnlit, avoidTrafficLights, includeUnknownStreets, specialVehicle);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all nine fields, the strings through Intrinsics.areEqual, which also treats two
        // nulls as equal.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoutePreferences)) {
            return false;
        }
        RoutePreferences routePreferences = (RoutePreferences) obj;
        return this.speedKmh == routePreferences.speedKmh && Intrinsics.areEqual(this.category, routePreferences.category) && Intrinsics.areEqual(this.quality, routePreferences.quality) && Intrinsics.areEqual(this.greenRoute, routePreferences.greenRoute) && this.allowFerry == routePreferences.allowFerry && this.avoidUnlit == routePreferences.avoidUnlit && this.avoidTrafficLights == routePreferences.avoidTrafficLights && this.includeUnknownStreets == routePreferences.includeUnknownStreets && Intrinsics.areEqual(this.specialVehicle, routePreferences.specialVehicle);
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares goes into the hash: speedKmh through
        // includeUnknownStreets are folded with multiplier 31 and specialVehicle's hash is added
        // last. A field added to equals must be added here as well.
        return this.specialVehicle.hashCode() + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(ObjectUtils.combine(ObjectUtils.combine(ObjectUtils.combine(Integer.hashCode(this.speedKmh) * 31, 31, this.category), 31, this.quality), 31, this.greenRoute), 31, this.allowFerry), 31, this.avoidUnlit), 31, this.avoidTrafficLights), 31, this.includeUnknownStreets);
    }

    @Override
    public final String toString() {
        // Produces the fields in declaration order as name=value pairs after the class name.
        StringBuilder sb = new StringBuilder("RoutePreferences(speedKmh=");
        sb.append(this.speedKmh);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", quality=");
        sb.append(this.quality);
        sb.append(", greenRoute=");
        sb.append(this.greenRoute);
        sb.append(", allowFerry=");
        sb.append(this.allowFerry);
        sb.append(", avoidUnlit=");
        sb.append(this.avoidUnlit);
        sb.append(", avoidTrafficLights=");
        sb.append(this.avoidTrafficLights);
        sb.append(", includeUnknownStreets=");
        sb.append(this.includeUnknownStreets);
        sb.append(", specialVehicle=");
        return ObjectUtils.finishToString(sb, this.specialVehicle, ")");
    }
}
