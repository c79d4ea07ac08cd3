/*
 * Holds the union game identifier as a public static string that can be reassigned.
 */
package com.lanvelor.union.config;

public class SsjjUnionDjConfig {
	
	public static String UNION_GAME_ID = "YOUR_UNION_GAME_ID";

}
