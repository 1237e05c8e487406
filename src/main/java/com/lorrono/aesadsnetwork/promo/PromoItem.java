/*
 * Plain public fields with Java's defaults: priority starts at 0 and the strings at null.
 */
package com.lorrono.aesadsnetwork.promo;

/**
 * One entry of the promotion list that InterstitialLoader reads.
 */
public class PromoItem {
	public int priority;
	public String title;
	public String id;
	public String iconUrl;
}
