/*
 * serializer() returns FoodEntrySerializer.INSTANCE, typed as a kotlinx KSerializer.
 */
package app.food;

import kotlinx.serialization.KSerializer;

public final class FoodEntrySerializerHolder {
    public final KSerializer serializer() {
        return FoodEntrySerializer.INSTANCE;
    }
}
