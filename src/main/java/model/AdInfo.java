/*
 * Mutable holder for one ad entry: its timing, card type, position, image, ad kind and title.
 */
package model;

public final class AdInfo {
    public long startTime;
    public long duration;
    public CardType cardType;
    public int position;
    public String imageUrl;
    public AdUnionType adUnionType;
    public String title;
}
