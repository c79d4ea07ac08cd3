// Stand-in for the union SDK's user.
package com.lanvelor.union.entry;

public class SsjjUser {
}
