package com.garvetor.mobiletechbooks.base;

/**
 * Implemented by views in the model-view-presenter (MVP) pattern.
 */
public interface BaseView {}
