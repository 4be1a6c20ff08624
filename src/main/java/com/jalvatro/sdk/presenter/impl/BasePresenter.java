package com.jalvatro.sdk.presenter.impl;

/**
 * Base class for presenters
 */
public class BasePresenter {
}
