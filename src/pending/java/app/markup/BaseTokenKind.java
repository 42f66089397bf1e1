/*
 * Abstract subclass of app.adapter.h_2 that adds no members.
 */
package app.markup;

import app.adapter.h_2;

public abstract class BaseTokenKind extends h_2 {
}
