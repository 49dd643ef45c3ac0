/*
 * Two VAST ad kinds, separating rewarded ads from non-rewarded ones.
 */
package app.vast;

public enum VastAdType {
    NonRewarded, Rewarded
}
