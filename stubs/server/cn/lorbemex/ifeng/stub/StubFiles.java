// Stand-in for the app's backend, which is not available here: used by the tests and the start class only.
package cn.lorbemex.ifeng.stub;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend (not available here): the HTML pages it serves to the app's WebViews
 * and the PDF files of exported error questions.
 */
class StubFiles {

    /** Fonts that Robolectric's native runtime ships on the test class path: Latin, and CJK (which lacks Latin). */
    private static final String[] FONTS = {"/fonts/DroidSans.ttf", "/fonts/DroidSansFallback.ttf"};
    private static final int LINE_CHARS = 36;

    /** The study detail page: it calls contact.showcontacts(), and the app answers getdata(...). */
    static String studyDetailPage() {
        return page("学情详情", "getdata", new String[]{"subjectId", "studentId", "examinationId", "token"},
                "getStudyDetailData", "{name:'考试', subjectName:'学科', launched:'考试时间', score:'得分', full_score:'满分',"
                        + " avg_score:'平均分', max_score:'最高分', rank:'排名', fd:'等级'}");
    }

    /** The error detail page: it calls contact.showcontacts(), and the app answers getData(id, studentId). */
    static String errorDetailPage() {
        return page("错题详情", "getData", new String[]{"id", "studentId"},
                "getErrorDetailData", "{subjectName:'学科', paperName:'试卷', questionNo:'题号', type:'题型', content:'题目',"
                        + " answer:'答案', chapter:'章', section:'节', point:'知识点', difficulty:'难度', frequency:'频次', date:'日期'}");
    }

    static String helpPage(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3><p>" + text + "</p></body></html>";
    }

    /** A page whose function fn posts its arguments as JSON to api and lists the labelled fields of the reply's data. */
    private static String page(String title, String fn, String[] args, String api, String labels) {
        StringBuilder params = new StringBuilder(), body = new StringBuilder();
        for (String arg : args) {
            params.append(params.length() > 0 ? ", " : "").append(arg);
            body.append(body.length() > 0 ? ", " : "").append(arg).append(": ").append(arg);
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>\n"
                + "<h3>" + title + "</h3><div id=\"content\">加载中...</div>\n<script>\n"
                + "var labels = " + labels + ";\n"
                + "function " + fn + "(" + params + ") {\n"
                + "  var x = new XMLHttpRequest();\n"
                + "  x.open('POST', '/" + api + "');\n"
                + "  x.setRequestHeader('Content-Type', 'application/json; charset=utf-8');\n"
                + "  x.onload = function () {\n"
                + "    var r = JSON.parse(x.responseText), c = document.getElementById('content');\n"
                + "    c.textContent = r.state == 'S' ? '' : r.msg;\n"
                + "    for (var k in labels) if (r.data && r.data[k] != null) {\n"
                + "      var p = document.createElement('p');\n"
                + "      p.textContent = labels[k] + '：' + r.data[k];\n"
                + "      c.appendChild(p);\n"
                + "    }\n"
                + "  };\n"
                + "  x.send(JSON.stringify({" + body + "}));\n"
                + "}\n"
                + "if (window.contact) contact.showcontacts();\n"
                + "</script></body></html>";
    }

    /** An A4 PDF with the title and the lines, wrapped and continued on new pages as needed. */
    static byte[] pdf(String title, List<String> lines) throws IOException {
        List<String> all = new ArrayList<String>();
        all.add(title);
        for (String line : lines) {
            for (int i = 0; i < line.length(); i += LINE_CHARS) {
                all.add(line.substring(i, Math.min(line.length(), i + LINE_CHARS)));
            }
        }
        PDDocument doc = new PDDocument();
        try {
            PDFont[] fonts = new PDFont[FONTS.length];
            for (int i = 0; i < FONTS.length; i++) {
                InputStream in = StubFiles.class.getResourceAsStream(FONTS[i]);
                fonts[i] = PDType0Font.load(doc, in);
                in.close();
            }
            PDPageContentStream out = null;
            float y = 0;
            for (String line : all) {
                if (out == null || y < 50) {
                    if (out != null) {
                        out.close();
                    }
                    PDPage page = new PDPage(PDRectangle.A4);
                    doc.addPage(page);
                    out = new PDPageContentStream(doc, page);
                    y = PDRectangle.A4.getHeight() - 50;
                }
                out.beginText();
                out.newLineAtOffset(50, y);
                for (int i = 0; i < line.length(); i++) {
                    // Each character in the first font that has it; "?" when none has.
                    String ch = line.substring(i, i + 1);
                    PDFont font = null;
                    for (int f = fonts.length - 1; f >= 0; f--) {
                        try {
                            fonts[f].encode(ch);
                            font = fonts[f];
                        } catch (IllegalArgumentException e) {
                            // not in this font
                        }
                    }
                    out.setFont(font != null ? font : fonts[0], 12);
                    out.showText(font != null ? ch : "?");
                }
                out.endText();
                y -= 20;
            }
            out.close();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            doc.save(bytes);
            return bytes.toByteArray();
        } finally {
            doc.close();
        }
    }
}
