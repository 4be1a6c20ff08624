package com.talleria.gesturex;

public final class BuildConfig {
}
