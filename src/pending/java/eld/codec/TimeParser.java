/*
 * Builds one parser format while the class loads and keeps it in timeParserFormat. The builder
 * first receives the shared time format, then a choice of alternatives, then hour, minute and
 * second separated by colons, then an optional part and a second choice. Afterwards a separate
 * builder is filled from secondaryFormat and built as well.
 */
package eld.codec;

import builder.PathBuilder;
import functions.ComposeFunctionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import labels.LabelKt;
import app.cognito.serialization.ChipKt;
import app.cognito.serialization.RequestBody;

public abstract class TimeParser {
    public static final ManagerConnection timeParserFormat;

    static {
        // Reading the static Companion field makes the JVM initialise ParserDefaults before any
        // builder below is created.
        ParserDefaults.Companion.getClass();
        TimeFormatBuilder timeFormatBuilder = new TimeFormatBuilder(new PathBuilder(4, false));
        ComposeFunctionsKt.appendFormat(timeFormatBuilder, TimeFormats.getTimeFormat());
        // The order of these append calls sets the order of the pieces in the built format, so
        // moving one changes what text the format matches.
        RequestBody.alternatives(timeFormatBuilder, new Function1[]{TimeFormatRules.firstAlternative}, TimeFormatRules.firstPrimary);
        ChipKt.appendHour(timeFormatBuilder);
        RequestBody.appendChar(timeFormatBuilder, ':');
        ChipKt.appendMinute(timeFormatBuilder);
        RequestBody.appendChar(timeFormatBuilder, ':');
        ChipKt.appendSecond(timeFormatBuilder);
        RequestBody.optional(timeFormatBuilder, TimeFormatRules.optionalPart);
        RequestBody.alternatives(timeFormatBuilder, new Function1[]{TimeFormatRules.secondAlternative}, TimeFormatRules.secondPrimary);
        Unit unit = Unit.INSTANCE;
        // LabelKt.build turns the filled builder into the format that ManagerConnection wraps; the
        // builder is not touched after this.
        timeParserFormat = new ManagerConnection(LabelKt.build(timeFormatBuilder));
        // A second builder is filled and built, its result is not kept.
        TimeFormatRules timeFormatRules = TimeFormatRules.secondaryFormat;
        TimeFormatBuilder timeFormatBuilder2 = new TimeFormatBuilder(new PathBuilder(4, false));
        timeFormatRules.invoke(timeFormatBuilder2);
        LabelKt.build(timeFormatBuilder2);
    }
}
