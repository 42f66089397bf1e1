/*
 * Interface adding no members of its own to app.flags.j.
 */
package app.identity;

import app.flags.j;

public interface IdentityClientSettings extends j {
}
