/*
 * Defines a package fragment for a module and name whose member scope is always the shared empty
 * scope, whatever kind value it holds.
 */
package app.dispatch4

import app.descriptorimpl.PackageFragmentBase
import app.descriptors.Module
import app.names.FqName
import app.scopes.MemberScope
import app.scopes.MemberScopes

class PackageFragment(module: Module, fqName: FqName, @JvmField val kind: Int) : PackageFragmentBase(module, fqName) {
    override fun getMemberScope(): MemberScope =
        when (kind) {
            0 -> MemberScopes.empty
            else -> MemberScopes.empty
        }
}
