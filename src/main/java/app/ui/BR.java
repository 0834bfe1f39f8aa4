package app.ui;

/**
 * Ids of the data-binding variables (what the data-binding compiler generates as BR), numbered in
 * name order with 0 for "all properties".
 */
public class BR {
    public static final int _all = 0;
    public static final int dataCallback = 1;
    public static final int item = 2;
    public static final int listener = 3;
    public static final int orderTotal = 4;
    public static final int viewModel = 5;
}
