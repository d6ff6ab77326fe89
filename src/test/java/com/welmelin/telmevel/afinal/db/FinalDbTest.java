/*
 * Checks that FinalDb keeps one table per annotated entity class. Three rows are saved, read back
 * through caller-written where text and in full, and then cleared. The entity mixes an id column,
 * plain fields and a transient field, so the test can see which values survive the round trip.
 */
package com.welmelin.telmevel.afinal.db;

import com.welmelin.telmevel.afinal.annotation.sqlite.Id;
import com.welmelin.telmevel.afinal.annotation.sqlite.Table;
import com.welmelin.telmevel.afinal.annotation.sqlite.Transient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 一个实体类一张表：保存、按调用方的 where 文字查找、清空 */
@RunWith(RobolectricTestRunner.class)
public class FinalDbTest {

    @Table(name = "apps")
    public static class App {
        @Id(column = "id")
        private int id;
        private String code;
        private int sort;
        private boolean local;
        /**
         * Marked transient, so it is not read back: note is set to "x" before saving but comes
         * back null.
         */
        @Transient
        private String note;
    }

    private static App app(String code, int sort) {
        App a = new App();
        a.code = code;
        a.sort = sort;
        a.local = true;
        a.note = "x";
        return a;
    }

    @Test
    public void saveAndFindByWhereText() {
        FinalDb db = FinalDb.create(RuntimeEnvironment.getApplication());
        // Clearing first keeps rows from an earlier run out of the counts.
        db.deleteAll(App.class);
        db.save(app("Ctrip", 1));
        db.save(app("JD", 2));
        db.save(app("Report", 3));

        List<App> ctrip = db.findAllByWhere(App.class, "code= 'Ctrip'");
        assertEquals(1, ctrip.size());
        assertEquals(1, ctrip.get(0).sort);
        assertTrue(ctrip.get(0).local);
        // app() never sets id, so a positive id shows the value was assigned on save.
        assertTrue(ctrip.get(0).id > 0);
        assertNull(ctrip.get(0).note);
        // The where string is SQL text supplied by the caller; here an IN clause matches two of
        // the three rows.
        assertEquals(2, db.findAllByWhere(App.class, "code in ('JD','Report')").size());
        assertEquals(3, db.findAll(App.class).size());

        db.deleteAll(App.class);
        assertEquals(0, db.findAll(App.class).size());
    }
}
