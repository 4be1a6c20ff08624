package com.jalvatro.sdk.services.domain;

/**
 * Base of the old REST replies that carry their payload under "data".
 */
public class BaseResponse {
}
