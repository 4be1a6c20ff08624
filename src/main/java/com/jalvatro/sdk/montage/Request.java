package com.jalvatro.sdk.montage;

/**
 * A request to load an image, handed to a {@link RequestHandler}.
 */
public final class Request {
}
