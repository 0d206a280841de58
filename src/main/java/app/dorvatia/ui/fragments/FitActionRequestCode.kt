/*
 * Lists four request kinds for updating, inserting, deleting or reading data.
 */
package app.dorvatia.ui.fragments

enum class FitActionRequestCode {
    UPDATE_AND_READ_DATA,
    INSERT_AND_READ_DATA,
    DELETE_DATA,
    READ_TODAY_DATA
}
