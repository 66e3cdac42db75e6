/*
 * Checks, under Robolectric, the app's number formatting in both directions, the five-character
 * password rule, and three validators that answer through a listener instead of a return value.
 * Each validator test installs a listener that appends "ok" or the refusal's text to the reported
 * list, then compares the whole list at the end. So the order and the count of validate calls are
 * part of what is checked. The list starts empty in every test because JUnit 4 builds a new
 * instance of the class for each test method.
 */
package com.symetix.projectmanagement.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.symetix.projectmanagement.model.entity.BazkhordEntity;
import com.symetix.projectmanagement.validation.bazkhord.OnValidationBazkhordInterface;
import com.symetix.projectmanagement.validation.bazkhord.ValidationBazkhord;
import com.symetix.projectmanagement.validation.bazkhord.ValidationErrorCodeBazkhordEnum;
import com.symetix.projectmanagement.validation.detail_hazineha.OnValidationDetailHazinehInterface;
import com.symetix.projectmanagement.validation.detail_hazineha.ValidationDetailHazineh;
import com.symetix.projectmanagement.validation.detail_hazineha.ValidationErrorCodeDetailHazinehEnum;
import com.symetix.projectmanagement.validation.edit_user.OnValidationEditUserInterface;
import com.symetix.projectmanagement.validation.edit_user.ValidationEditUser;
import com.symetix.projectmanagement.validation.edit_user.ValidationErrorCodeEditUserEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.ScheduleRecord;
import ir.valvatec.dcfontview.Utils;

/**
 * The rules the helpers carry (digits and amounts, the password policy) and what each
 * validator accepts and refuses, with the message the screens show for a refusal. Runs under the
 * app's own Application (the manifest's MyApplication).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    /**
     * Refusal codes only become text through getString(context), so the expected Persian messages
     * come from the app's own resources as Robolectric loads them.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** What a validator reported, in order: "ok" or the refusal's message. */
    private final List<String> reported = new ArrayList<>();

    @Test
    public void digitsAndAmountsGoToPersianAndBack() {
        // Only the digits change to Persian; the dash and the space keep their places, and null is
        // expected to give an empty string rather than throw.
        assertEquals("۰۹۱۲-۳۴۵ ۶۷۸۹", NumberFormatter.format("0912-345 6789"));
        assertEquals("", NumberFormatter.format(null));
        // Groups of three are counted from the right: 123456 gets one separator, 1234567 gets two.
        assertEquals("۱۲۳,۴۵۶", NumberFormatter.formatMoney(123456));
        assertEquals("۱,۲۳۴,۵۶۷", NumberFormatter.formatMoney(1234567));
        // A negative amount drops its sign and is wrapped in parentheses, while zero stays a bare
        // digit with no brackets.
        assertEquals("(۱,۵۰۰)", NumberFormatter.formatMoney(-1500));
        assertEquals("۰", NumberFormatter.formatMoney(0));
        // showMablaghMosbatManfiWithDefultManfi brackets even zero, unlike formatMoney above.
        // showWithAlignManfi writes -1500 as grouped digits followed by a minus sign.
        assertEquals("(۰)", ShowNumberUtils.showMablaghMosbatManfiWithDefultManfi(0));
        assertEquals("۱,۵۰۰-", ShowNumberUtils.showWithAlignManfi(-1500));
        // and back: what the DC fields read out of a shown amount (Persian or Arabic digits)
        assertEquals("1234567", Utils.getNumber(NumberFormatter.formatMoney(1234567)));
        // The input mixes an Arabic-Indic zero and nine, a Persian one and an ASCII two; each
        // comes back as its ASCII digit.
        assertEquals("0912", Utils.getNumber("٠٩۱2"));
        // From 0012345 the expected text has the two leading zeros gone, a separator after 12, and
        // Persian digits.
        assertEquals("۱۲,۳۴۵", Utils.persianString(Utils.separate3(Utils.trimzero("0012345"))));
    }

    @Test
    public void passwordNeedsFiveCharactersOtherwiseThePolicyIsShown() {
        // Five characters is the boundary: 12345 gets MESSAGE_SUCCESS from validate and true from
        // isValid.
        assertEquals(PasswordPolicy.MESSAGE_SUCCESS, PasswordPolicy.validate("12345"));
        assertTrue(PasswordPolicy.isValid("12345"));
        // One character short, validate returns the policy sentence itself, and isStrongEnough is
        // expected to agree by returning false.
        assertEquals("رمز عبور باید دست‌کم ۵ نویسه باشد", PasswordPolicy.validate("1234"));
        assertFalse(PasswordPolicy.isStrongEnough("1234"));
    }

    @Test
    public void feedbackNeedsATopicAndADescription() {
        ValidationBazkhord validator = new ValidationBazkhord();
        // Four validate calls follow, so exactly four callbacks, one per call, must arrive for the
        // list comparison below to hold.
        validator.setListener(new OnValidationBazkhordInterface() {
            @Override public void onSuccess() { reported.add("ok"); }
            @Override public void onErrorCodeBazkhord(ValidationErrorCodeBazkhordEnum code) { reported.add(code.getString(context)); }
        });
        // The same entity is changed between calls, so each validate sees the fields as just set.
        // The first call has a description but no topic, the second a topic key with an empty
        // description, and the third has both filled.
        BazkhordEntity byKey = new BazkhordEntity();
        byKey.setDescription("متن");
        validator.validate(byKey);
        byKey.setTopicKey("bug");
        byKey.setDescription("");
        validator.validate(byKey);
        byKey.setDescription("متن");
        validator.validate(byKey);
        // A second entity gives the topic as a numeric id instead of a key; its expected ok shows
        // that either form counts as a chosen topic.
        BazkhordEntity byId = new BazkhordEntity();
        byId.setTopicId(3);
        byId.setDescription("متن");
        validator.validate(byId);
        assertEquals(Arrays.asList("انتخاب موضوع الزامی است", "وارد کردن توضیحات الزامی است", "ok", "ok"), reported);
    }

    @Test
    public void everyCostRowNeedsAPositiveAmount() {
        // The whole list of rows is checked in one call and reported once. A single zero amount
        // fails it, an amount of 1 is enough to pass, and an empty list passes because there is no
        // row to refuse.
        ValidationDetailHazineh validator = new ValidationDetailHazineh();
        validator.setListener(new OnValidationDetailHazinehInterface() {
            @Override public void onErrorCodeInvite(ValidationErrorCodeDetailHazinehEnum code) { reported.add(code.getString(context)); }
            @Override public void onSuccess() { reported.add("ok"); }
        });
        // The zero row comes second, so a check of only the first row would report ok here and
        // break the expected order.
        validator.validate(Arrays.asList(cost(2000), cost(0)));
        validator.validate(Arrays.asList(cost(2000), cost(1)));
        validator.validate(new ArrayList<>());
        assertEquals(Arrays.asList("وارد کردن مبلغ الزامی است", "ok", "ok"), reported);
    }

    @Test
    public void profileNeedsFirstAndLastName() {
        ValidationEditUser validator = new ValidationEditUser();
        validator.setListener(new OnValidationEditUserInterface() {
            @Override public void onSuccess() { reported.add("ok"); }
            @Override public void onErrorCodeEditUser(ValidationErrorCodeEditUserEnum code) { reported.add(code.getString(context)); }
        });
        // The first call leaves only the first name empty and the second only the last name null,
        // so each refusal names exactly one field.
        validator.validate("", "رضایی");
        validator.validate("مریم", null);
        validator.validate("مریم", "رضایی");
        assertEquals(Arrays.asList("وارد کردن نام الزامی است", "وارد کردن نام خانوادگی الزامی است", "ok"), reported);
    }

    /**
     * The amount is stored in the row's duration field, and the cost validator is expected to read
     * it from there; cost(0) is therefore a row with no amount.
     */
    private static ScheduleRecord cost(long amount) {
        ScheduleRecord row = new ScheduleRecord();
        row.setDuration(amount);
        return row;
    }
}
