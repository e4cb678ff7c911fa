/*
 * Carries one line of an order that is being put together between screens: what is bought, at what
 * price, how many, and where the purchase came from. Every field has a getter and a setter, so the
 * sending screen fills it field by field and the receiving screen reads it back. Nothing here
 * checks that the fields agree with each other.
 */
package com.ralmetec.hongdou.ui.activity.bean;

/** One line of an order being made (screen to screen only): buytype "0" = buy now, "1" = from the cart. */
public class OrderGoodsBean {

    /**
     * Kept as text, so compare it with equals against "0" or "1", not as a number.
     */
    private String buytype;
    private String title;
    private String img;
    private String goods_id;
    private String price;
    /**
     * Cart entry id; nothing here requires it, so it stays null until setCart_id is called.
     */
    private String cart_id;
    /**
     * The variant key and the variant title travel as separate fields; setting one does not set
     * the other.
     */
    private String skukey;
    private String skutitle;
    private String fx_uid;
    /**
     * Quantity as an int, defaulting to 0 until setAmount is called, while the price stays text.
     */
    private int amount;

    public String getBuytype() {
        return buytype;
    }

    public void setBuytype(String buytype) {
        this.buytype = buytype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCart_id() {
        return cart_id;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public String getSkukey() {
        return skukey;
    }

    public void setSkukey(String skukey) {
        this.skukey = skukey;
    }

    public String getSkutitle() {
        return skutitle;
    }

    public void setSkutitle(String skutitle) {
        this.skutitle = skutitle;
    }

    public String getFx_uid() {
        return fx_uid;
    }

    public void setFx_uid(String fx_uid) {
        this.fx_uid = fx_uid;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
