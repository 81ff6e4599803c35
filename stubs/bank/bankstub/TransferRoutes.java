/*
 * Part of the bank stand-in (see BankServer): checking a receiving account and its holder's name, and transfers
 * between accounts of the bank (a loan due payment is a transfer into the loan account).
 */
package bankstub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers two secured routes on the bank. Account validation looks up the receiving account at
 * its branch and reports how far the typed name matches the holder's name, rounded to a whole
 * percent, with the status always "valid". Fund transfer checks the MPIN, the amount, the OTP for
 * that amount and that the paying account has the member's mobile. It then resolves the receiving
 * account at the branch, checks the balance and moves the money. Each route throws a BankException
 * with code 400 when a check fails.
 */
class TransferRoutes {

    static void register(BankServer bank) {
        bank.secure("api/accountValidation", (body, member) -> {
            JsonObject account = accountAt(bank, BankServer.str(body, "accountNumber"), BankServer.str(body, "branchCode"));
            // A match of "Ram Kumar" against "Ram Kumar Shah" is 2/3, which gives 66.67 and rounds
            // to 67.
            long match = Math.round(match(BankServer.str(body, "accountHolderName"), account.get("accountHolderName").getAsString()));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "valid");
            answer.addProperty("message", "The account holder's name matches " + match + "%");
            answer.addProperty("matchPercentage", match);
            return answer;
        });
        bank.secure("api/fundTransfer", (body, member) -> {
            bank.checkMpin(member, BankServer.str(body, "mpin"));
            double amount;
            try {
                amount = Double.parseDouble(BankServer.str(body, "amount"));
            } catch (NumberFormatException e) {
                // A text that does not parse becomes 0, so it is rejected by the check below like
                // a zero or negative amount.
                amount = 0;
            }
            if (amount <= 0) {
                throw new BankServer.BankException(400, "Invalid amount");
            }
            bank.checkOtpFor(amount, BankServer.str(body, "otp"));
            JsonObject from = bank.account(BankServer.str(body, "fromAccount"));
            if (from == null || !member.get("mobile").equals(from.get("mobile"))) {
                throw new BankServer.BankException(400, "The paying account is not yours");
            }
            String branchCode = BankServer.str(body, "branchCode");
            String toAccount = BankServer.str(body, "toAccount");
            // the app sends the branch code followed by the account number
            JsonObject to = accountAt(bank, toAccount.startsWith(branchCode) ? toAccount.substring(branchCode.length()) : toAccount, branchCode);
            // Every check comes before either move, so a rejected transfer changes neither
            // balance.
            if (from.get("availableBalance").getAsDouble() < amount) {
                throw new BankServer.BankException(400, "Insufficient balance");
            }
            move(from, -amount);
            move(to, amount);
            return BankServer.success(String.format("Rs. %.2f paid from %s to %s", amount,
                    from.get("mainCode").getAsString(), to.get("mainCode").getAsString()));
        });
    }

    private static JsonObject accountAt(BankServer bank, String accountNumber, String branchCode) throws BankServer.BankException {
        JsonObject account = bank.account(accountNumber);
        // The account must exist and be held at the given branch. A match on the number alone is
        // not enough.
        if (account == null || !account.get("branchCode").getAsString().equals(branchCode)) {
            throw new BankServer.BankException(400, "No account " + accountNumber + " at this branch");
        }
        return account;
    }

    /** The share (percent) of name words that the typed name and the holder's name have in common. */
    private static double match(String typed, String holder) {
        List<String> typedWords = Arrays.asList(typed.trim().toLowerCase().split("\\s+"));
        List<String> holderWords = new ArrayList<>(Arrays.asList(holder.trim().toLowerCase().split("\\s+")));
        int common = 0;
        for (String word : typedWords) {
            // remove takes out one occurrence, so each holder word is counted at most once. "Ram
            // Ram" against "Ram" gives 1 in common.
            if (holderWords.remove(word)) {
                common++;
            }
        }
        // common plus the words left over equals the holder's word count, so the divisor is the
        // longer name. "Sita" against "Sita Devi" gives 100 × 1 / 2 = 50.
        return 100.0 * common / Math.max(typedWords.size(), common + holderWords.size());
    }

    private static void move(JsonObject account, double amount) {
        // Both balances change in place on the account object the bank holds.
        account.addProperty("availableBalance", account.get("availableBalance").getAsDouble() + amount);
        account.addProperty("actualBalance", account.get("actualBalance").getAsDouble() + amount);
    }
}
