package app.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import metadata.FileKind
import metadata.MemberDescriptor

/** Whether the codec decodes this descriptor's enum values without regard to case. */
@OptIn(ExperimentalSerializationApi::class)
fun inspectDescriptor(descriptor: MemberDescriptor, codec: Json): Boolean =
    codec.configuration.decodeEnumsCaseInsensitive && descriptor.kind == FileKind.INSTANCE
