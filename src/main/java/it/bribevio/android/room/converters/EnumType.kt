package it.bribevio.android.room.converters

/**
 * Serialization type for enums.
 *
 * @property STRING Stores enum constants as Strings
 * @property ORDINAL Stores enum constants as Integers
 */
enum class EnumType {
    /**
     * ORDINAL values change if the stored enum's constants are reordered.
     */
    STRING, ORDINAL
}
