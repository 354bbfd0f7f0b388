/*
 * Store item holding an image resource, a reward amount and type, a store product id and a display
 * price. equals and hashCode use the product id alone, which lets a bare Product(id) find the full
 * entry in a list. Only the price can change after construction.
 */
package com.jalletro.fun_games.models;

public class Product {
    private int image;
    private int rewardAmount;
    private final String productId;
    private String price;
    private int rewardType;

    public Product(int image, int rewardAmount, String productId, String price, int rewardType) {
        this.image = image;
        this.rewardAmount = rewardAmount;
        this.productId = productId;
        this.price = price;
        this.rewardType = rewardType;
    }

    /**
     * Builds a lookup key only: the other fields stay 0 or null.
     */
    public Product(String productId) {
        this.productId = productId;
    }

    public int getImage() { return image; }
    public int getRewardAmount() { return rewardAmount; }
    public String getProductId() { return productId; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public int getRewardType() { return rewardType; }

    @Override
    public boolean equals(Object other) {
        return other instanceof Product && productId.equals(((Product) other).productId);
    }

    @Override
    public int hashCode() {
        return productId.hashCode();
    }
}
