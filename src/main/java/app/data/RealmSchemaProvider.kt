/*
 * Builds the single realm that every repository shares. The object is its own initializer for the
 * lazy realm property, so the schema is checked and the database opened only on the first read of
 * realm. Kotlin's default synchronized lazy ensures that concurrent first reads still open it
 * once. Every repository's own lazy realm resolves to this same instance.
 */
package app.data

import com.peldano.shared.data.db.model.DbAwsConfig
import com.peldano.shared.data.db.model.DbCertDay
import com.peldano.shared.data.db.model.DbDutyStatusLabel
import com.peldano.shared.data.db.model.DbEld
import com.peldano.shared.data.db.model.DbHosEvent
import com.peldano.shared.data.db.model.DbHosEventComment
import com.peldano.shared.data.db.model.DbIFTAData
import com.peldano.shared.data.db.model.DbLangVar
import com.peldano.shared.data.db.model.DbLocalDeviceState
import com.peldano.shared.data.db.model.DbNotification
import com.peldano.shared.data.db.model.DbSyncComment
import com.peldano.shared.data.db.model.DbUser
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/** Opens the "default.realm" database holding every persisted model. */
object RealmSchemaProvider : () -> Realm {

    /** The realm the data sources share, opened on first use. */
    val realm: Realm by lazy(this)

    /**
     * Each direct call validates the schema again and opens a further Realm instance. Shared
     * access should go through realm instead.
     */
    override fun invoke(): Realm {
        // A model class must be listed here to be queried or written through the shared realm.
        // Realm rejects any class outside the configured schema.
        val schema: Set<KClass<*>> = setOf(
            DbEld::class,
            DbAwsConfig::class,
            DbCertDay::class,
            DbDutyStatusLabel::class,
            DbHosEvent::class,
            DbHosEventComment::class,
            DbSyncComment::class,
            DbUser::class,
            DbIFTAData::class,
            DbLocalDeviceState::class,
            DbNotification::class,
            DbLangVar::class
        )

        // Each class must be a Realm model; any other class fails at this point instead of later
        // when the database opens.
        for (modelClass in schema) {
            // Uses Java reflection to test whether the class implements TypedRealmObject, which
            // both RealmObject and EmbeddedRealmObject do.
            if (!TypedRealmObject::class.java.isAssignableFrom(modelClass.java)) {
                throw IllegalArgumentException(
                    "Only subclasses of RealmObject and EmbeddedRealmObject are allowed in the schema. Found: " +
                        modelClass.qualifiedName + ". If " + modelClass.qualifiedName +
                        " is a valid subclass: This class has not been modified by the Realm Compiler Plugin. Has the Realm Gradle Plugin been applied to the project with this model class?"
                )
            }
        }

        // The unchecked cast holds because the loop above has already rejected every class that is
        // not a TypedRealmObject. The fixed name makes each open reach the same database file.
        @Suppress("UNCHECKED_CAST")
        return Realm.open(RealmConfiguration.Builder(schema as Set<KClass<out TypedRealmObject>>).name("default.realm").build())
    }
}
