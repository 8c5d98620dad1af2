/*
 * Plain holder for a promotion's name, image URL, description and link.
 */
package app.promo;

public class PromoInfo {
    public String name;
    public String imageUrl;
    public String description;
    public String link;
}
