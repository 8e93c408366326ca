package com.garlevel.zombivsbaseball.Utility;

/**
 * The arc path of com.garlevel.utility, under the name this package's callers use.
 */
public class ParabolicPath extends com.garlevel.utility.ParabolicPath {
}
