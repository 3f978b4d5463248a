package com.garlelio.hrm;

/**
 * Declares no members, so instances hold no state beyond Object's.
 */
public  class DataBindingInfo {
};
