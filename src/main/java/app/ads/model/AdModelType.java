/*
 * Names five ad model variants; the declaration order fixes each constant's ordinal.
 */
package app.ads.model;

public enum AdModelType {
    AD_MODEL_LARGE,
    AD_MODEL_BIG,
    AD_MODEL_LIGHT_BIG,
    AD_MODEL_LIGHT_MIDDLE,
    AD_MODEL_MIDDLE,
}
