/*
 * Keeps one process-wide OrderManager, created when the class loads, that hands out a single
 * shopping cart.
 */
package com.jalvatro.sdk;

import com.jalvatro.sdk.services.domain.ShoppingCart;

public class OrderManager {

    private static OrderManager ourInstance = new OrderManager();

    private ShoppingCart currentShoppingCart;

    public static OrderManager getInstance() {
        return ourInstance;
    }

    private OrderManager() {
    }

    public ShoppingCart getCurrentShoppingCart() {
        // The cart is created on first request and the same one is returned after that.
        if (currentShoppingCart == null) {
            currentShoppingCart = new ShoppingCart();
        }
        return currentShoppingCart;
    }

    private void initCurrentOrder() {
        currentShoppingCart = new ShoppingCart();
    }
}
