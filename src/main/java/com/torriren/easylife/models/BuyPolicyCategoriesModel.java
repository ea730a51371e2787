package com.torriren.easylife.models;

/**
 * One entry of the buy-policy list (built in the app, not parsed).
 */
public class BuyPolicyCategoriesModel {

    private int policyId;
    private String title;
    private String subtitle;
    private String premium;
    private String type;

    public BuyPolicyCategoriesModel(int policyId, String title, String subtitle, String premium, String type) {
        this.policyId = policyId;
        this.title = title;
        this.subtitle = subtitle;
        this.premium = premium;
        this.type = type;
    }

    public int getPolicyId() {
        return policyId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPremium() {
        return premium;
    }

    public String getType() {
        return type;
    }

    /** The policy id, as the list's item id. */
    public int getId() {
        return policyId;
    }
}
