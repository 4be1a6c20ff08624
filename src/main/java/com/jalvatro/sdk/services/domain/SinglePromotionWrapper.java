package com.jalvatro.sdk.services.domain;

/**
 * Body type of a ServiceInterface call; no caller reads or sets its fields.
 */
public class SinglePromotionWrapper {
}
