package com.callenix.net.request

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Lenient numbers: a JSON null or "" where an Int, Long, Float or Double is expected reads as 0
 * instead of failing the whole reply.
 */
class GsonTypeAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        val toNumber: ((String) -> Number)? = when (raw) {
            Int::class.javaPrimitiveType, Int::class.javaObjectType -> { s -> s.toDouble().toInt() }
            Long::class.javaPrimitiveType, Long::class.javaObjectType -> { s -> s.toLongOrNull() ?: s.toDouble().toLong() }
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> { s -> s.toFloat() }
            Double::class.javaPrimitiveType, Double::class.javaObjectType -> { s -> s.toDouble() }
            else -> null
        }
        if (toNumber == null) {
            return null
        }
        val zero = toNumber("0")
        return object : TypeAdapter<Number>() {
            override fun read(reader: JsonReader): Number {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return zero
                }
                val text = reader.nextString()
                if (text.isBlank()) return zero
                try {
                    return toNumber(text.trim())
                } catch (e: NumberFormatException) {
                    throw JsonSyntaxException(e)
                }
            }

            override fun write(writer: JsonWriter, value: Number?) {
                writer.value(value)
            }
        } as TypeAdapter<T>
    }
}
