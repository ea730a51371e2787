/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.torriren.easylife.ui.custom;

public class DatePickerDialog {
}
