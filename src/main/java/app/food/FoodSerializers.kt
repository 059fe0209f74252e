package app.food

import kotlinx.serialization.KSerializer

// The serializers the companions' serializer() hand out, each the one the plugin makes.
object CommitUploadRequestSerializer : KSerializer<CommitUploadRequest> by CommitUploadRequest.serializer()

object FoodEntrySerializer : KSerializer<FoodEntry> by FoodEntry.serializer()

object FoodRecognizeResultSerializer : KSerializer<FoodRecognizeResult> by FoodRecognizeResult.serializer()

object NutrientsSerializer : KSerializer<Nutrients> by Nutrients.serializer()

object PrepareUploadRequestSerializer : KSerializer<PrepareUploadRequest> by PrepareUploadRequest.serializer()
