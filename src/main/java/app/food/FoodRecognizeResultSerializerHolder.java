/*
 * serializer() returns FoodRecognizeResultSerializer.INSTANCE, typed as a kotlinx KSerializer.
 */
package app.food;

import kotlinx.serialization.KSerializer;

public final class FoodRecognizeResultSerializerHolder {
    public final KSerializer serializer() {
        return FoodRecognizeResultSerializer.INSTANCE;
    }
}
