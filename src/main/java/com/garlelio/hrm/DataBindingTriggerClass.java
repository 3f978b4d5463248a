/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.garlelio.hrm;

public class DataBindingTriggerClass {
}
