/*
 * Declares an empty class with no members, constructor or behavior.
 */
package org.dalsano

class IntentHelper
