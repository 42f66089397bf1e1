/*
 * Defines eight stage labels and chooses one of two ordered label lists by type. Type 1 gets
 * Receive, Parse and Transform, followed by a second State and After pair; any other type gets
 * Before, State and After.
 */
package app.http.response;

import pipeline.StageLabel;

import stages.StageEntries;

public final class ResponseStage extends StageEntries {
    public static final StageLabel BEFORE = new StageLabel("Before", 15, false);
    public static final StageLabel STATE = new StageLabel("State", 15, false);
    public static final StageLabel AFTER = new StageLabel("After", 15, false);
    public static final StageLabel RECEIVE = new StageLabel("Receive", 15, false);
    public static final StageLabel PARSE = new StageLabel("Parse", 15, false);
    public static final StageLabel TRANSFORM = new StageLabel("Transform", 15, false);
    public static final StageLabel STATE_EXTRA = new StageLabel("State", 15, false);
    public static final StageLabel AFTER_EXTRA = new StageLabel("After", 15, false);

    public final int type;
    public final boolean enabled;

    public ResponseStage(int type, boolean enabled) {
        // For example, new ResponseStage(1, true) passes five labels to StageEntries, while type 0
        // or type 2 passes three.
        super(type == 1 ? new StageLabel[]{RECEIVE, PARSE, TRANSFORM, STATE_EXTRA, AFTER_EXTRA} : new StageLabel[]{BEFORE, STATE, AFTER});
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        // Both branches return the enabled flag given to the constructor, so type does not change
        // the result.
        switch (type) {
            case 0: return enabled;
            default: return enabled;
        }
    }
}
