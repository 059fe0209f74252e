/*
 * serializer() returns NutrientsSerializer.INSTANCE, typed as a kotlinx KSerializer.
 */
package app.food;

import kotlinx.serialization.KSerializer;

public final class NutrientsSerializerHolder {
    public final KSerializer serializer() {
        return NutrientsSerializer.INSTANCE;
    }
}
