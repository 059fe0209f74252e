/*
 * Registers the streaming key manager and, unless FIPS mode is on, two streaming key types, each
 * with one factory for StreamingPrimitive. The static initializer runs this registration when the
 * class is initialized. It turns a GeneralSecurityException into an ExceptionInInitializerError,
 * so a failure leaves the class unusable. Before that, it builds factory maps for the same two
 * factory lists and checks each map for duplicate primitive classes.
 */
package app.crypto.streams;

import app.crypto.core.KeyManagerRegistry;
import app.crypto.core.StreamingPrimitive;
import app.crypto.fips.FipsMode;
import app.crypto.primitives.KeyTypeInfo;
import app.crypto.primitives.PrimitiveFactoryEntry;
import app.proto.ConfigProto;
import app.proto.StreamingKeyTypeA;
import app.proto.StreamingKeyTypeB;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class KeysetRegistry {

    /**
     * The manager is registered first, and the FIPS check returns before any key type info is
     * added, so in FIPS mode only the manager is registered. Both key types are registered with
     * the flag true, each with a single-entry factory array.
     */
    public static void registerKeyTypes() throws GeneralSecurityException {
        KeyManagerRegistry.registerKeyManager(StreamingKeyManager.instance);
        if (FipsMode.isEnabled()) return;
        PrimitiveFactoryEntry[] typeAFactories = {new PrimitiveFactoryEntry(StreamingPrimitive.class, 12)};
        KeyManagerRegistry.registerKeyTypeInfo(new KeyTypeInfo(StreamingKeyTypeA.class, typeAFactories, 9), true);

        PrimitiveFactoryEntry[] typeBFactories = {new PrimitiveFactoryEntry(StreamingPrimitive.class, 13)};
        KeyManagerRegistry.registerKeyTypeInfo(new KeyTypeInfo(StreamingKeyTypeB.class, typeBFactories, 10), true);
    }

    static {
        // Factory maps are only checked for duplicate primitives; the maps themselves are discarded.
        PrimitiveFactoryEntry[] factories = {new PrimitiveFactoryEntry(StreamingPrimitive.class, 12)};
        HashMap map = new HashMap<>();
        for (PrimitiveFactoryEntry factory : factories) {
            Class primitiveClass = factory.primitiveClass;
            // A second factory for a primitive class already in the map throws. With the one-entry
            // arrays here, the map is empty when checked, so the check never fires.
            if (map.containsKey(primitiveClass)) {
                throw new IllegalArgumentException(androidx.compose.material3.a_2.j(primitiveClass,
                        new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
            }
            map.put(primitiveClass, factory);
        }
        if (factories.length > 0) {
            Class firstPrimitive = factories[0].primitiveClass;
        }
        Collections.unmodifiableMap(map);

        PrimitiveFactoryEntry[] otherFactories = {new PrimitiveFactoryEntry(StreamingPrimitive.class, 13)};
        HashMap otherMap = new HashMap<>();
        for (PrimitiveFactoryEntry factory : otherFactories) {
            Class primitiveClass = factory.primitiveClass;
            if (otherMap.containsKey(primitiveClass)) {
                throw new IllegalArgumentException(androidx.compose.material3.a_2.j(primitiveClass,
                        new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
            }
            otherMap.put(primitiveClass, factory);
        }
        if (otherFactories.length > 0) {
            Class firstPrimitive = otherFactories[0].primitiveClass;
        }
        Collections.unmodifiableMap(otherMap);

        int configField = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
        // Runs after both duplicate checks, so a failing check stops initialization before
        // anything is registered.
        try { registerKeyTypes(); } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
