// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated JSON writer registry, in
// com.solretix.challenge; the SDK is not served): the writers of arrays, one per element type.
package com.solretix.challenge;

public enum ArrayHandler {
    PRIMITIVE_INT_ARRAY, INTEGER_ARRAY, PRIMITIVE_LONG_ARRAY, LONG_ARRAY, PRIMITIVE_BYTE_ARRAY, BYTE_ARRAY,
    PRIMITIVE_CHAR_ARRAY, CHARACTER_ARRAY, PRIMITIVE_FLOAT_ARRAY, FLOAT_ARRAY, PRIMITIVE_DOUBLE_ARRAY, DOUBLE_ARRAY,
    PRIMITIVE_BOOLEAN_ARRAY, BOOLEAN_ARRAY
}
