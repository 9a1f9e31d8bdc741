/*
 * Walks from the study tab to one subject's exam list. Both the all-subjects link and the
 * joint-exam row open the subject grid, each grid cell shows a subject's name and picture, and
 * tapping a cell opens that subject's exams, whose rows lead to the detail screen. After the
 * physics scores are dropped on the server, the physics cell opens a list that shows the no-data
 * tip instead. The loaders run asynchronously, so counts and texts are awaited with waitUntil
 * before they are read.
 */
package cn.lorbemex.ifeng.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;

import static cn.lorbemex.ifeng.view.fragment.StudyTabTest.dropScores;
import static cn.lorbemex.ifeng.view.fragment.StudyTabTest.openStudyTab;
import static cn.lorbemex.ifeng.view.fragment.StudyTabTest.row;
import static cn.lorbemex.ifeng.view.fragment.StudyTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1000dp")
public class SubjectGridTest extends AppTest {

    /** The subject's name and the drawable of its picture, as the grid shows it. */
    static String cell(GridView grid, int position) {
        // A null convertView makes the adapter build a fresh cell, and the drawable's source
        // resource id is resolved to its entry name. Cell 0, for example, gives
        // "物理|img_errors_physics".
        View cell = grid.getAdapter().getView(position, null, grid);
        int pic = shadowOf(((ImageView) cell.findViewById(R.id.pic)).getDrawable()).getCreatedFromResId();
        return text(cell, R.id.text) + "|" + cell.getResources().getResourceEntryName(pic);
    }

    @Test
    public void allSubjectsLeadToOneSubjectsExams() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        View page = openStudyTab(main);
        page.findViewById(R.id.tv_all).performClick();
        // The all-subjects link starts the grid screen.
        assertEquals(SubjectGridActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // the joint exam has no subject of its own: it opens the subject grid as well
        row((RecyclerView) page.findViewById(R.id.rv_movie), 0).performClick();
        final SubjectGridActivity subjects = launch(nextStarted(main));
        assertEquals("选择学科", ((Toolbar) subjects.findViewById(R.id.toolbar)).getTitle());
        final GridView grid = (GridView) subjects.findViewById(R.id.gridview);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The grid fills asynchronously and is ready once it holds the three subjects.
                return grid.getAdapter().getCount() == 3;
            }
        });
        assertEquals("物理|img_errors_physics", cell(grid, 0));
        assertEquals("数学|img_errors_math", cell(grid, 1));
        assertEquals("英语|img_errors_english", cell(grid, 2));

        // Clicking position 1 with id 1 selects the math cell, and its intent carries subjectIds
        // 1.
        grid.performItemClick(null, 1, 1);
        Intent math = nextStarted(subjects);
        assertEquals(1, math.getIntExtra("subjectIds", 0));
        SingleSubjectAllsActivity exams = launch(math);
        assertEquals("数学", ((Toolbar) exams.findViewById(R.id.tb_favorite_detail)).getTitle());
        final RecyclerView list = (RecyclerView) exams.findViewById(R.id.rv_favorite_detail);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Math has two exams, and the list is read only after both rows have arrived.
                return list.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals("十二月月考 数学", text(row(list, 0), R.id.parentGroupTV));
        assertEquals("期中考试 数学", text(row(list, 1), R.id.parentGroupTV));
        assertEquals(View.GONE, exams.findViewById(R.id.tv_tip_favorite_detail).getVisibility());
        row(list, 1).performClick();
        Intent detail = nextStarted(exams);
        assertEquals(StudyDetailH6Activity.class.getName(), detail.getComponent().getClassName());
        // The second row is exam 301, and the detail intent carries it together with subject 1.
        assertEquals(301, detail.getIntExtra("h5Exmain", 0));
        assertEquals(1, detail.getIntExtra("h5Id", 0));

        // the physics exam is gone meanwhile: its subject shows the tip instead of a list
        dropScores(server, "examination_id", 305);
        grid.performItemClick(null, 0, 0);
        final SingleSubjectAllsActivity none = launch(nextStarted(subjects));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tip text is awaited instead of a row count because an empty list is already
                // empty before the load finishes.
                return text(none.getWindow().getDecorView(), R.id.tv_tip_favorite_detail).equals("暂无数据");
            }
        });
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_favorite_detail)).getAdapter().getItemCount());
    }
}
