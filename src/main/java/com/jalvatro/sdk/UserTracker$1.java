package com.jalvatro.sdk;

/* synthetic */ class UserTracker$1 {
}
