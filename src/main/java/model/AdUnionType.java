/*
 * Lists ad kinds; lowerName gives the constant's name in lower case, such as "ad_union_feed".
 */
package model;

public enum AdUnionType {
    NO_VALUE,
    AD_UNION_EXCITATION,//激励视频
    AD_UNION_INSERT,//插屏广告
    AD_UNION_FEED,
    AD_UNION_DRAW;

    public final String lowerName() {
        return name().toLowerCase();
    }
}
