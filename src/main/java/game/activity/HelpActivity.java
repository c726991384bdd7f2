/*
 * Shows bundled HTML help pages from the app's assets in a WebView, with buttons to close, step
 * back and forward through the page history, and jump to the index or FAQ page. The first page is
 * named by the shared V.helpFileName, which must be set before this screen opens. The index and
 * FAQ names go through LanguageUtil, so a language-specific file can be chosen. Closing removes
 * only this screen, leaving the screen that opened help underneath.
 */
package game.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import game.util.C;
import game.util.LanguageUtil;
import game.util.ScreenUtil;
import game.util.V;

public class HelpActivity extends BaseActivity {
    private WebView helpContextWebView;

    private ImageButton closeButton;

    private ImageButton backButton;

    private ImageButton indexButton;

    private ImageButton faqButton;

    private ImageButton nextButton;

    @Override
    protected void init() {
        setContentView(R.layout.help_layout);

        helpContextWebView = (WebView) findViewById(R.id.helpContextWebViewId);
        closeButton = (ImageButton) findViewById(R.id.closeButtonId);
        backButton = (ImageButton) findViewById(R.id.backButtonId);
        indexButton = (ImageButton) findViewById(R.id.indexButtonId);
        faqButton = (ImageButton) findViewById(R.id.faqButtonId);
        nextButton = (ImageButton) findViewById(R.id.nextButtonId);

        // Listeners are attached before the first page is loaded.
        registerListeners();

        loadHelpContent();

        updateDisplay();
    }

    private void loadHelpContent() {
        // V.helpFileName is used exactly as given, with no language lookup, so the caller supplies
        // the final asset name; every page path is relative to the app's assets folder.
        helpContextWebView.loadUrl("file:///android_asset/" + V.helpFileName);

        helpContextWebView.setBackgroundResource(R.drawable.blue_translucent_background);
    }

    @Override
    public int getScreenIndex() {
        return C.HELP_SCREEN;
    }

    @Override
    protected void close() {
        ScreenUtil.removeCurrent();
    }

    private void registerListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back and next walk the WebView's own history, which also includes pages opened
                // by the index and FAQ buttons.
                helpContextWebView.goBack();
            }
        });

        indexButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayHelpIndex();
            }
        });

        faqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayFAQ();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helpContextWebView.goForward();
            }
        });
    }

    private void displayHelpIndex() {
        // The base name is passed through LanguageUtil so the page matching the current language
        // is loaded.
        String helpFilename = LanguageUtil.getHelpFileNameForLanguage(this, "help_index.html");

        helpContextWebView.loadUrl("file:///android_asset/" + helpFilename);
    }

    private void displayFAQ() {
        String helpFilename = LanguageUtil.getHelpFileNameForLanguage(this, "help_faq.html");

        helpContextWebView.loadUrl("file:///android_asset/" + helpFilename);
    }

    /**
     * Called from init but has nothing to refresh.
     */
    private void updateDisplay() {
    }
}
